/*
 * Three counts reported for one ingest: received, stored and skipped.
 */
package com.prinomex.notificacel.data

data class IngestResult(val received: Int, val stored: Int, val skipped: Int)
