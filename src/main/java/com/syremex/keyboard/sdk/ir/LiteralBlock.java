/*
 * Abstract block base shared by CharLiteral and NumberLiteral; adds no members.
 */
package com.syremex.keyboard.sdk.ir;

public abstract class LiteralBlock extends BlockNode {}
