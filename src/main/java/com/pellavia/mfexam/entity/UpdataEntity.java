/*
 * Serializable version and url pair returned by getVersion.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class UpdataEntity implements Serializable {
    public String version;
    public String url;
}
