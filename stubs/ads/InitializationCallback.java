/*
 * Receives an InitStatus that has no fields.
 */
package ads;

/** Stand-in for the Google Mobile Ads SDK's initialization listener (the SDK is not served). */
public interface InitializationCallback {
    void onComplete(InitStatus status);
}
