package com.google.firebase.auth;

/**
 * Stand-in for Firebase Authentication's sign-up result (the sign-in service is not rebuilt).
 */
public class AuthResult {
}
