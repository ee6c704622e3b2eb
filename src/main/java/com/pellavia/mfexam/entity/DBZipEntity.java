/*
 * Serializable pair of bank version and download url returned by getBank.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class DBZipEntity implements Serializable {
    public String version;
    public String url;
}
