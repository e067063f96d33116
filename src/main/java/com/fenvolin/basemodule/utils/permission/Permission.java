/*
 * Pairs a private list of permission strings with a private boolean flag.
 */
package com.fenvolin.basemodule.utils.permission;

import java.util.List;

public class Permission {
    private List<String> granted;
    private boolean isAll;
}
