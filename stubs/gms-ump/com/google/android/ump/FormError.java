// Plain stand-in for Google User Messaging Platform (UMP consent, not served by Maven Central): only the members the app calls.
package com.google.android.ump;

public class FormError {
}
