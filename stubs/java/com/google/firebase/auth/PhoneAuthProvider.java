/*
 * Plain stand-in for Firebase Auth's PhoneAuthProvider (firebase-auth is not served): the app only
 * names its callbacks type as a field type and never signs in through Firebase.
 */
package com.google.firebase.auth;

public class PhoneAuthProvider {

    /**
     * Unlike Firebase, this declares no abstract callback methods.
     */
    public abstract static class OnVerificationStateChangedCallbacks {
    }
}
