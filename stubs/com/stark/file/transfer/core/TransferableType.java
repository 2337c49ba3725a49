/* Stand-in for the maker SDK's kinds of transfer item. */
package com.stark.file.transfer.core;

public enum TransferableType {
    FILE, CONTACT
}
