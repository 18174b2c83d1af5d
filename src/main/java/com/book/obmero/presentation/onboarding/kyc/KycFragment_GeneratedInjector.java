/*
 * Declares one method through which a Dagger component injects a KycFragment instance.
 */
package com.book.obmero.presentation.onboarding.kyc;

public interface KycFragment_GeneratedInjector {
  void injectKycFragment(KycFragment kycFragment);
}
