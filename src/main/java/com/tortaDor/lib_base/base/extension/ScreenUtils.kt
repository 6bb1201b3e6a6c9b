package com.tortaDor.lib_base.base.extension
