package com.sv;

public final class R {
}
