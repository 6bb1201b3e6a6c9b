package com.sytenor.manager.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * SOURCE retention: the marker never reaches class files or runtime reflection.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface FromType {
}
