/*
 * Declares the one method through which a CommentBookFragment receives its injected members.
 */
package com.book.obmero.readium.epub.commentbook;

public interface CommentBookFragment_GeneratedInjector {
  void injectCommentBookFragment(CommentBookFragment commentBookFragment);
}
