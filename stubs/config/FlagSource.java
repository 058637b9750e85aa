package config;

/**
 * Stand-in for the Mobile Ads SDK's flag value source, a flag's default taken from elsewhere.
 */
public interface FlagSource {
}
