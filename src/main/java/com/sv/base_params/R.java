package com.sv.base_params;

public final class R {
}
