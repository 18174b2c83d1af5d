package com.book.obmero.presentation.follow;

/**
 * Hilt injector for {@code FollowFragment}.
 */
public interface FollowFragment_GeneratedInjector {
  void injectFollowFragment(FollowFragment followFragment);
}
