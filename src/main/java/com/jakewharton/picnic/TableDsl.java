/*
 * Declares a table builder interface that adds nothing to TableSectionDsl.
 */
package com.jakewharton.picnic;

public interface TableDsl extends TableSectionDsl {
}
