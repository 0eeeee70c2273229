package com.midevio.master.contacts;

/** Stand-in for the master SDK's role actions that the game reports. */
public enum JSMasterGameAction {
    CREATE_ROLE, ENTER_SERVER, LEVEL_UP
}
