/*
 * Empty class with no fields or methods, declared only as a type.
 */
package com.sytenor.manager;

public class BR {
}
