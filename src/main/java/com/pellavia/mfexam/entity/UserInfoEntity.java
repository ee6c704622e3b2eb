/*
 * Serializable login result that holds only the user's mobile.
 */
package com.pellavia.mfexam.entity;

import java.io.Serializable;

public class UserInfoEntity implements Serializable {
    public String mobile;
}
