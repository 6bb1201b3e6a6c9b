/*
 * Empty final class carrying @ComponentTreeDeps with no arguments.
 */
package com.sytenor.manager;

import dagger.hilt.internal.componenttreedeps.ComponentTreeDeps;

@ComponentTreeDeps()
public final class FileApp_ComponentTreeDeps {
}
