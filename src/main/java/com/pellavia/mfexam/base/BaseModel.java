/*
 * Empty marker interface for model classes; it declares no methods.
 */
package com.pellavia.mfexam.base;

public interface BaseModel {
}
