/*
 * Holds the settings for opening a Room database, set once in the constructor. Most fields come
 * straight from the arguments, while multiInstanceInvalidation is fixed to false and callbacks and
 * autoMigrations to empty lists. isMigrationAllowed derives its answer from two of the stored
 * flags.
 */
package app.db;

import android.annotation.SuppressLint;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

import androidx.room.RoomDatabase;
import androidx.room.migration.AutoMigrationSpec;

import sqlite.Database;

public final class DatabaseConfig {
  public final Database.Factory openHelperFactory;
  public final List<Object> callbacks;
  public final Context context;
  public final String databaseName;
  public final RoomDatabase.MigrationContainer migrationContainer;
  public final List<Object> typeConverters;
  public final boolean allowMigrationOnDowngrade;
  public final boolean allowDestructiveFallback;
  public final int version;
  public final Executor queryExecutor;
  public final Executor transactionExecutor;
  public final boolean multiInstanceInvalidation;
  public final boolean requireMigration;
  public final List<AutoMigrationSpec> autoMigrations;

  @SuppressLint({"LambdaLast"})
  public DatabaseConfig(
      Context context,
      String name,
      Database.Factory openHelperFactory,
      RoomDatabase.MigrationContainer migrationContainer,
      ArrayList typeConverters,
      boolean allowDestructiveFallback,
      int version,
      Executor queryExecutor,
      Executor transactionExecutor,
      boolean requireMigration,
      boolean allowMigrationOnDowngrade) {
    this.openHelperFactory = openHelperFactory;
    this.context = context;
    this.databaseName = name;
    this.migrationContainer = migrationContainer;
    this.typeConverters = typeConverters;
    this.allowDestructiveFallback = allowDestructiveFallback;
    this.version = version;
    this.queryExecutor = queryExecutor;
    this.transactionExecutor = transactionExecutor;
    this.multiInstanceInvalidation = false;
    this.requireMigration = requireMigration;
    this.allowMigrationOnDowngrade = allowMigrationOnDowngrade;
    // Collections.emptyList is immutable, so adding to callbacks or autoMigrations throws
    // UnsupportedOperationException.
    this.callbacks = Collections.emptyList();
    this.autoMigrations = Collections.emptyList();
  }
  /**
   * A downgrade with allowMigrationOnDowngrade set returns false, and every other case returns
   * requireMigration. For example, going from 3 to 2 with the downgrade flag set gives false,
   * while going from 2 to 3 with requireMigration set gives true.
   */
  public final boolean isMigrationAllowed(int migrationFrom, int migrationTo) {
    boolean result = true;
    if (migrationFrom > migrationTo && this.allowMigrationOnDowngrade) {
      return false;
    } else {
      if (!this.requireMigration) {
        result = false;
      }
      return result;
    }
  }
}
