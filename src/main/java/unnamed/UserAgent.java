/*
 * Holds the logger and the plugin definition for the HTTP client's "UserAgent" plugin, built from
 * the shared config factory.
 */
package unnamed;

public abstract class UserAgent {
  public static final TrackSelector LOG = LoggerProvider.create("io.ktor.client.plugins.UserAgent");

  public static final RenderContext PLUGIN = new RenderContext(
      "UserAgent",
      UserAgentConfigFactory.INSTANCE,
      new PluginLambda(22));

}
