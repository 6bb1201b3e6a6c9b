/*
 * Subclass adding nothing to CleanRepository; inherits its delete-and-sum behaviour unchanged.
 */
package com.sytenor.manager.respository

class DuplicateFileRepository : CleanRepository() {


}
