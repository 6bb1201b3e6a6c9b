package androidx.room

import androidx.annotation.RequiresApi

/**
 * Annotation for a @Entity class which is backed by an Sqlite FTS3 virtual table.
 */
@Target(AnnotationTarget.CLASS)
@Retention(AnnotationRetention.BINARY)
@RequiresApi(16)
annotation class Fts3
