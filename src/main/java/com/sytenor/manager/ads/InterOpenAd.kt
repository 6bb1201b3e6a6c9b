/*
 * Declares an empty class with no members, constructors or behavior.
 */
package com.sytenor.manager.ads

class InterOpenAd
