/*
 * Navigation menu entry pairing an integer image with a nullable name.
 */
package com.zalvalor.modal

class NavigationItemModal(var image: Int, private var name: String?) {

    fun getName(): String? = name

    fun setName(name: String) {
        this.name = name
    }
}
