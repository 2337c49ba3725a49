/* Stand-in for the maker SDK's transfer item: a file or a contact that the sender hands to the receiver. */
package com.stark.file.transfer.core;

public interface Transferable {
    TransferableType getTransferType();
}
