/*
 * Dagger factory for FirebaseRemoteConfig that calls AppModule's provider on every get.
 * checkNotNullFromProvides throws if that provider returns null. The factory holds no state, so
 * create hands out one shared instance held in a nested class.
 */
package com.book.obmero.di;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AppModule_ProvideFirebaseRemoteConfigFactory implements Factory<FirebaseRemoteConfig> {
  @Override
  public FirebaseRemoteConfig get() {
    return provideFirebaseRemoteConfig();
  }

  public static AppModule_ProvideFirebaseRemoteConfigFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static FirebaseRemoteConfig provideFirebaseRemoteConfig() {
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideFirebaseRemoteConfig());
  }

  // The single instance is built when this holder class first initialises, on the first create
  // call, and the JVM's class-initialisation lock allows only one.
  private static final class InstanceHolder {
    private static final AppModule_ProvideFirebaseRemoteConfigFactory INSTANCE = new AppModule_ProvideFirebaseRemoteConfigFactory();
  }
}
