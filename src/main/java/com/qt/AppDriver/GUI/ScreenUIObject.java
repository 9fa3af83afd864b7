/*
 * Declares a class with no members of its own.
 */
package com.qt.AppDriver.GUI;

public class ScreenUIObject {
}
