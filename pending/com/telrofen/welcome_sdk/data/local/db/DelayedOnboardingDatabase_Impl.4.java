/*
 * A Room database subclass that hands out DAO objects, lists the schema auto-migrations and maps
 * each DAO interface to the type converter classes it needs. Every DAO accessor shown creates its
 * DAO lazily on first call, passing this database to the DAO's constructor, and caches it in a
 * volatile field guarded by double-checked locking on the database instance. The auto-migration
 * and converter methods also step static counters that are shared by all instances of the class
 * and are updated without locking.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FaceMatchResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SelfieScanResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Overrides the hooks the Room runtime calls to build and open this database.
 */
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  // Counters stepped on each call; on an even step some methods throw.
  private static int autoMigrationCounter;

  /**
   * Set by getAutoMigrations and getRequiredAutoMigrationSpecs and read by
   * getRequiredTypeConverters. Because it is static, every database instance reads and writes the
   * same value, always reduced modulo 128.
   */
  private static int typeConverterCounter;

  private static int sharedCounter;

  /**
   * Null until the matching accessor first runs. Volatile, so a thread on the unlocked fast path
   * sees a fully constructed DAO once the field is non-null.
   */
  private volatile CombinedConsentResultDao combinedConsentResultDao;

  private volatile DocumentScanResultDao documentScanResultDao;

  private volatile FaceMatchDao faceMatchDao;

  private volatile FaceMatchResultDao faceMatchResultDao;

  private volatile IdScanResultDao idScanResultDao;

  private volatile SelfieScanDao selfieScanDao;

  private volatile SelfieScanResultDao selfieScanResultDao;

  private volatile ProcessIdResultDao processIdResultDao;

  @Override
  public final List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // The chain runs from version 1 to 2, then 2 to 3, in that order. Arrays.asList gives a
    // fixed-size list, and the autoMigrationSpecs argument is never read.
    List<Migration> schemaMigrationList = Arrays.asList(new DelayedOnboardingDatabase_AutoMigration_1_2_Impl(), new DelayedOnboardingDatabase_AutoMigration_2_3_Impl());
    // Example: with autoMigrationCounter at 0, i is 11, typeConverterCounter becomes 11, and since
    // 11 is odd the list is returned.
    int i = autoMigrationCounter + 11;
    typeConverterCounter = i % 128;
    if (i % 2 != 0) {
      return schemaMigrationList;
    }
    throw null;
  }

  @Override
  public final DocumentScanResultDao documentScanResultDao() {
    // The fast path returns the cached DAO without taking the lock.
    if (this.documentScanResultDao != null) {
      return this.documentScanResultDao;
    }
    // Locking on this means two threads that both saw null cannot each build a DAO.
    synchronized (this) {
      // Checked again under the lock, because another thread may have assigned the field between
      // the first check and acquiring the lock.
      if (this.documentScanResultDao == null) {
        // The DAO receives this database so its queries run against this instance.
        this.documentScanResultDao = new DocumentScanResultDao_Impl(this);
      }
      return this.documentScanResultDao;
    }
  }

  @Override
  public final FaceMatchResultDao faceMatchResultDao() {
    // Same lazy, locked creation as documentScanResultDao, keeping one FaceMatchResultDao per
    // database object.
    if (this.faceMatchResultDao != null) {
      return this.faceMatchResultDao;
    }
    synchronized (this) {
      if (this.faceMatchResultDao == null) {
        this.faceMatchResultDao = new FaceMatchResultDao_Impl(this);
      }
      return this.faceMatchResultDao;
    }
  }

  @Override
  public final FaceMatchDao faceMatchDao() {
    // Same pattern again: after the first call, later calls only read the volatile field.
    if (this.faceMatchDao != null) {
      return this.faceMatchDao;
    }
    synchronized (this) {
      if (this.faceMatchDao == null) {
        this.faceMatchDao = new FaceMatchDao_Impl(this);
      }
      return this.faceMatchDao;
    }
  }

  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returned empty, so none of the listed auto-migrations needs a spec class.
    HashSet hashSet = new HashSet();
    // Example: with autoMigrationCounter at 0, i is 95, typeConverterCounter becomes 95, and the
    // odd value lets the empty set be returned.
    int i = autoMigrationCounter + 95;
    typeConverterCounter = i % 128;
    if (i % 2 != 0) {
      return hashSet;
    }
    throw null;
  }

  @Override
  protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // The keys are DAO interfaces, and each value is the converter class list reported by that
    // DAO's implementation. Room uses this map to check that the required converters are
    // registered.
    HashMap<Class<?>, List<Class<?>>> classListHashMap = new HashMap<>();
    classListHashMap.put(DelayedOnboardingDao.class, DelayedOnboardingDao_Impl.provideTypeConverters());
    // These three implementations take an argument array and int values rather than no arguments.
    // The cast adapts their result to the map's value type.
    classListHashMap.put(FlowConfigDao.class, (List<Class<?>>) FlowConfigDao_Impl.provideTypeConverters(new Object[0], -850108931, 850108931, (int) System.currentTimeMillis()));
    classListHashMap.put(SessionConfigDao.class, (List<Class<?>>) SessionConfigDao_Impl.provideTypeConverters(new Object[0], 2031745943, -2031745943, (int) System.currentTimeMillis()));
    classListHashMap.put(ModuleTypeDao.class, ModuleTypeDao_Impl.provideTypeConverters());
    classListHashMap.put(FlowModulesDao.class, (List<Class<?>>) FlowModulesDao_Impl.provideTypeConverters(new Object[0], -1964292303, 1964292303, (int) System.currentTimeMillis()));
    classListHashMap.put(IdScanDao.class, IdScanDao_Impl.provideTypeConverters());
    classListHashMap.put(IdScanResultDao.class, IdScanResultDao_Impl.provideTypeConverters());
    classListHashMap.put(ProcessIdDao.class, ProcessIdDao_Impl.provideTypeConverters());
    classListHashMap.put(ProcessIdResultDao.class, ProcessIdResultDao_Impl.provideTypeConverters());
    classListHashMap.put(DocumentScanDao.class, DocumentScanDao_Impl.provideTypeConverters());
    classListHashMap.put(DocumentScanResultDao.class, DocumentScanResultDao_Impl.provideTypeConverters());
    classListHashMap.put(SelfieScanDao.class, SelfieScanDao_Impl.provideTypeConverters());
    classListHashMap.put(SelfieScanResultDao.class, SelfieScanResultDao_Impl.provideTypeConverters());
    classListHashMap.put(FaceMatchDao.class, FaceMatchDao_Impl.provideTypeConverters());
    classListHashMap.put(FaceMatchResultDao.class, FaceMatchResultDao_Impl.provideTypeConverters());
    classListHashMap.put(CombinedConsentDao.class, CombinedConsentDao_Impl.provideTypeConverters());
    classListHashMap.put(CombinedConsentResultDao.class, CombinedConsentResultDao_Impl.provideTypeConverters());
    // Feeds the other counter back: with typeConverterCounter at 11, i is 100 and
    // autoMigrationCounter becomes 100, so a later getAutoMigrations computes 111, which is odd.
    int i = typeConverterCounter + 89;
    autoMigrationCounter = i % 128;
    return classListHashMap;
  }

  @Override
  public final CombinedConsentResultDao combinedConsentResultDao() {
    // Returns the cached instance when present. Otherwise it falls through to the locked creation
    // below.
    if (this.combinedConsentResultDao != null) {
      return this.combinedConsentResultDao;
    }
    synchronized (this) {
      if (this.combinedConsentResultDao == null) {
        // Created at most once per database object, because the assignment happens only while the
        // lock is held and the field is still null.
        this.combinedConsentResultDao = new CombinedConsentResultDao_Impl(this);
      }
      return this.combinedConsentResultDao;
    }
  }

  @Override
  public final SelfieScanDao selfieScanDao() {
    // Unlocked read first, as in the other accessors.
    if (this.selfieScanDao != null) {
      return this.selfieScanDao;
    }
    synchronized (this) {
      if (this.selfieScanDao == null) {
        // Constructed with this database, like every other DAO here.
        this.selfieScanDao = new SelfieScanDao_Impl(this);
      }
      return this.selfieScanDao;
    }
  }

  @Override
  public final SelfieScanResultDao selfieScanResultDao() {
    // Fast path for SelfieScanResultDao. Creation below follows the same locked recheck.
    if (this.selfieScanResultDao != null) {
      return this.selfieScanResultDao;
    }
    synchronized (this) {
      if (this.selfieScanResultDao == null) {
        this.selfieScanResultDao = new SelfieScanResultDao_Impl(this);
      }
      return this.selfieScanResultDao;
    }
  }

  @Override
  public final IdScanResultDao idScanResultDao() {
    // Last accessor, with the same check, lock and recheck order. Dropping the second null check
    // would let two racing threads each create and return a different IdScanResultDao.
    if (this.idScanResultDao != null) {
      return this.idScanResultDao;
    }
    synchronized (this) {
      if (this.idScanResultDao == null) {
        // Assigned inside the lock, so the value returned on the next line is the single cached
        // instance.
        this.idScanResultDao = new IdScanResultDao_Impl(this);
      }
      return this.idScanResultDao;
    }
  }
}
