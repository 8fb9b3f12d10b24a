/*
 * Static resource IDs for three XML configuration files: data extraction, network security and
 * file paths.
 */
package braneno.app;

public final class R$xml {
    public static int data_extraction_rules = 2132017154;
    public static int network_security_config = 2132017158;
    public static int braneno_file_paths = 2132017162;

    private R$xml() {
    }
}
