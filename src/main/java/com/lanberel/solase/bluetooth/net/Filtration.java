/*
 * Contract for fragment joining, CRC checking and request-response matching used by the net
 * classes.
 */
package com.lanberel.solase.bluetooth.net;

public interface Filtration {

    byte[] combinationPackage(byte[] data);

    boolean crcFiltration(byte[] data);

    boolean dataFiltration(byte[] request,byte[] response);

}
