package com.sytenor.manager.model.type;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Type of action to the file
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActionType {
}
