/*
 * Declares an empty class with no members, state or behaviour.
 */
package com.sytenor.manager.utils

class EventSdkHelper
