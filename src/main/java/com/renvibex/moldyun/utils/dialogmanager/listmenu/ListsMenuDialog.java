/*
 * Holds an empty class that declares no fields or methods.
 */
package com.renvibex.moldyun.utils.dialogmanager.listmenu;

public class ListsMenuDialog {

}
