/*
 * Declares an empty interface, ApiServices, with no members at all.
 */
package com.norravio.librequest

interface ApiServices {
}
