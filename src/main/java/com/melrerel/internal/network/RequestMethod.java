/*
 * HTTP verbs a request can use. HttpNetworkClient sends the constant's name as the request method.
 */
package com.melrerel.internal.network;

public enum RequestMethod {
    GET, POST, PUT, DELETE
}
