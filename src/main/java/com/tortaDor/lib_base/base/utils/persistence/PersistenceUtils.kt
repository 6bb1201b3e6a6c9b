/*
 * Declares an empty class with no members or behavior.
 */
package com.tortaDor.lib_base.base.utils.persistence

class PersistenceUtils
