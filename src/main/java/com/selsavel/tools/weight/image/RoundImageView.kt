/*
 * Declares RoundImageView as an empty class with no members.
 */
package com.selsavel.tools.weight.image

class RoundImageView
