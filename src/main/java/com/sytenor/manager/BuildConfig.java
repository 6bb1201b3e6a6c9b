package com.sytenor.manager;

final public class BuildConfig {
}
