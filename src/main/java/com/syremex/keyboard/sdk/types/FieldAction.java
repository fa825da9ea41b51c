package com.syremex.keyboard.sdk.types;

/**
 * Lists the actions a text field can request, ending with none.
 */
public enum FieldAction {
    FLFieldAction_SEARCH,
    FLFieldAction_GO,
    FLFieldAction_NEXT,
    FLFieldAction_SEND,
    FLFieldAction_NEW_LINE,
    FLFieldAction_DONE,
    FLFieldAction_EMOTICON,
    FLFieldAction_NONE,
}
