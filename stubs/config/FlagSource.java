/**
 * Stand-in for the Mobile Ads SDK's flag value source, a flag's default taken from elsewhere.
 */
package config;

public interface FlagSource {
}
