/*
 * Declares a type that carries no data and has an empty nested Builder.
 */
package com.sv.entity;

public class IapLogParams {

    public final static class Builder {
    }
}
