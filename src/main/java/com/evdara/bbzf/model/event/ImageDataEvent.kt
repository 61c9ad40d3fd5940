/*
 * Wraps one image string in a mutable data class value.
 */
package com.evdara.bbzf.model.event

data class ImageDataEvent(
  var image:String
)
