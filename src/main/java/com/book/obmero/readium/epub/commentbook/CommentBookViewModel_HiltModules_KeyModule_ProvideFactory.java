/*
 * Supplies the comment-book view model key string to Dagger. create always returns one shared
 * factory from a nested holder class. get and provide both fetch the string from KeyModule and
 * pass it through a check that throws if a @Provides method returned null.
 */
package com.book.obmero.readium.epub.commentbook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CommentBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CommentBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CommentBookViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class is initialised on first access to INSTANCE, which the JVM performs once and
   * thread-safely, so no locking is needed here.
   */
  private static final class InstanceHolder {
    private static final CommentBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CommentBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
