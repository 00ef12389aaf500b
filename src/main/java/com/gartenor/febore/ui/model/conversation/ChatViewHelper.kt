/*
 * Declares an empty singleton object with no members.
 */
package com.gartenor.febore.ui.model.conversation

object ChatViewHelper
