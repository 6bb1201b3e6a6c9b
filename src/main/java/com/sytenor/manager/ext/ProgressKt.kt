package com.sytenor.manager.ext
