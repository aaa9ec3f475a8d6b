/*
 * Placeholder database and connection whose methods do no work. getDelegate returns null, and
 * every other method throws a NullPointerException through throw null, so calling anything beyond
 * getDelegate fails at once.
 */
package app.db;

public final class StubDatabase implements sqlite.Database, Helper {
  public StubDatabase() {
  }

  @Override
  public sqlite.Database getDelegate() {
    return null;
  }

  @Override
  public sqlite.Connection getWritableDatabase() {
    throw null;
  }

  @Override
  public void close() {
    throw null;
  }

  @Override
  public String getDatabaseName() {
    throw null;
  }

  @Override
  public void setWriteAheadLoggingEnabled(boolean enabled) {
    throw null;
  }

  public static final class StubConnection implements sqlite.Connection {
    public StubConnection() {
    }

    @Override
    public void close() {
      throw null;
    }

    @Override
    public long getId() {
      throw null;
    }

    @Override
    public java.util.List<events.Event> getEvents() {
      throw null;
    }
  }
}
