/* Stand-in for the maker SDK's file-type constant, handed to the file-transfer stand-in with each file. */
package stark.common.basic.constant;

public enum FileType {
    IMAGE, VIDEO
}
