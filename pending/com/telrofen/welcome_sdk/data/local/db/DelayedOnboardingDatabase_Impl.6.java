/*
 * Supplies the delayed onboarding database's DAOs, building each one at most once per database
 * instance and reusing it afterwards. Most accessors use double-checked locking on a volatile
 * field and lock on the database object itself. The idScanDao, documentScanDao and moduleTypeDao
 * accessors instead pass the instance to dispatch in a one-element array, the same shape the
 * private static obtain methods read from index 0. Private wrappers expose RoomDatabase's thread
 * check, open helper and transaction calls inside the class.
 */
package com.telrofen.welcome_sdk.data.local.db;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.CombinedConsentDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DelayedOnboardingDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.DocumentScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowConfigDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.FlowModulesDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.IdScanResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ModuleTypeDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.ProcessIdResultDao_Impl;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao;
import com.telrofen.welcome_sdk.data.local.db.dao.delayed_onboarding.SessionConfigDao_Impl;
import java.util.List;

// Lazily creates and caches each DAO of the delayed onboarding database.
public final class DelayedOnboardingDatabase_Impl extends DelayedOnboardingDatabase {
  /**
   * Written only by callbacksOf, as the sum of controlFlowSeed and 99 modulo 128.
   */
  private static int controlFlowState;

  /**
   * Read by callbacksOf: whether its sum with 99 is even decides if the callbacks come back.
   */
  private static int controlFlowSeed;

  /**
   * Every DAO field is volatile so that a thread which sees a non-null reference outside the lock
   * also sees a fully constructed DAO, which the unlocked fast path in each accessor depends on.
   */
  private volatile DelayedOnboardingDao delayedOnboardingDao;

  private volatile FlowConfigDao flowConfigDao;

  private volatile IdScanDao idScanDao;

  private volatile DocumentScanDao documentScanDao;

  private volatile ProcessIdDao processIdDao;

  private volatile CombinedConsentDao combinedConsentDao;

  private volatile ProcessIdResultDao processIdResultDao;

  private volatile IdScanResultDao idScanResultDao;

  private volatile SessionConfigDao sessionConfigDao;

  private volatile FlowModulesDao flowModulesDao;

  private volatile ModuleTypeDao moduleTypeDao;

  /**
   * Takes the database from os[0] and locks on that object, the same monitor the instance
   * accessors use with synchronized(this), so every DAO creation in this class is serialized on
   * one lock.
   */
  private static Object obtainIdScanDao(Object[] os) {
    DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) os[0];
    if (impl.idScanDao != null) {
      return impl.idScanDao;
    } else {
      synchronized(impl) {
        if(impl.idScanDao == null) {
          impl.idScanDao = new IdScanDao_Impl(impl);
        }
        return impl.idScanDao;
      }
    }
  }

  // Opaque arithmetic: an odd result throws instead of returning the callbacks.
  static List callbacksOf(DelayedOnboardingDatabase_Impl impl) {
    int i = controlFlowSeed + 99;
    // Example: a seed of 1 gives i = 100, so the state becomes 100 and parity is 0, and the
    // callbacks are returned; a seed of 0 gives 99, which is odd.
    controlFlowState = i % 128;
    int parity = i % 2;
    // The callback list is read before the parity check, but it is handed back only on the even
    // branch.
    List<RoomDatabase.Callback> mCallbacks = impl.mCallbacks;
    if (parity != 0) {
      throw null;
    }
    return mCallbacks;
  }

  @Override
  public final DelayedOnboardingDao delayedOnboardingDao() {
    // Fast path: once the DAO exists, callers get it without taking the lock.
    if (delayedOnboardingDao != null) {
      return delayedOnboardingDao;
    } else {
      synchronized(this) {
        // Checked again under the lock because two threads can both pass the first null test; only
        // the first to enter creates the DAO, and the second returns that same object.
        if(delayedOnboardingDao == null) {
          delayedOnboardingDao = new DelayedOnboardingDao_Impl(this);
        }
        return delayedOnboardingDao;
      }
    }
  }

  @Override
  public final FlowConfigDao flowConfigDao() {
    if (flowConfigDao != null) {
      return flowConfigDao;
    } else {
      synchronized(this) {
        if(flowConfigDao == null) {
          flowConfigDao = new FlowConfigDao_Impl(this);
        }
        return flowConfigDao;
      }
    }
  }

  // Resolved through the shared dispatcher.
  @Override
  public final IdScanDao idScanDao() {
    // The cast means dispatch must return an IdScanDao here, or a ClassCastException is thrown;
    // the identity hash of this database is passed as the last argument.
    return (IdScanDao) dispatch(new Object[] {this}, 209466474, -209466469, System.identityHashCode(this));
  }

  // Resolved through the shared dispatcher.
  @Override
  public final DocumentScanDao documentScanDao() {
    // Same shape as idScanDao, with its own pair of constants and a DocumentScanDao cast on the
    // result.
    return (DocumentScanDao) dispatch(new Object[] {this}, 1232098528, -1232098524, System.identityHashCode(this));
  }

  @Override
  public final ProcessIdDao processIdDao() {
    if (processIdDao != null) {
      return processIdDao;
    } else {
      synchronized(this) {
        if(processIdDao == null) {
          // Each DAO implementation is given this database, so all DAOs share its open helper and
          // transactions.
          processIdDao = new ProcessIdDao_Impl(this);
        }
        return processIdDao;
      }
    }
  }

  @Override
  public final ProcessIdResultDao processIdResultDao() {
    if (processIdResultDao != null) {
      return processIdResultDao;
    } else {
      synchronized(this) {
        if(processIdResultDao == null) {
          processIdResultDao = new ProcessIdResultDao_Impl(this);
        }
        return processIdResultDao;
      }
    }
  }

  @Override
  public final SessionConfigDao sessionConfigDao() {
    if (sessionConfigDao != null) {
      return sessionConfigDao;
    } else {
      synchronized(this) {
        if(sessionConfigDao == null) {
          sessionConfigDao = new SessionConfigDao_Impl(this);
        }
        return sessionConfigDao;
      }
    }
  }

  @Override
  public final FlowModulesDao flowModulesDao() {
    if (flowModulesDao != null) {
      return flowModulesDao;
    } else {
      synchronized(this) {
        if(flowModulesDao == null) {
          flowModulesDao = new FlowModulesDao_Impl(this);
        }
        return flowModulesDao;
      }
    }
  }

  /**
   * Same lazy, once-only creation as obtainIdScanDao, for the document scan DAO.
   */
  private static Object obtainDocumentScanDao(Object[] os) {
    DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) os[0];
    if (impl.documentScanDao != null) {
      return impl.documentScanDao;
    } else {
      synchronized(impl) {
        if(impl.documentScanDao == null) {
          impl.documentScanDao = new DocumentScanDao_Impl(impl);
        }
        return impl.documentScanDao;
      }
    }
  }

  /**
   * Same pattern for the module type DAO, whose public accessor passes a one-element array of this
   * to dispatch.
   */
  private static Object obtainModuleTypeDao(Object[] os) {
    DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) os[0];
    if (impl.moduleTypeDao != null) {
      return impl.moduleTypeDao;
    } else {
      synchronized(impl) {
        if(impl.moduleTypeDao == null) {
          impl.moduleTypeDao = new ModuleTypeDao_Impl(impl);
        }
        return impl.moduleTypeDao;
      }
    }
  }

  /**
   * Packs the database and the SQLite connection into a two-element array; the last argument is
   * the current time truncated to int, so it differs from call to call, and any result is
   * discarded.
   */
  static void handleDatabase(DelayedOnboardingDatabase_Impl impl, SupportSQLiteDatabase database) {
    dispatch(new Object[] {impl, database}, 1810542885, -1810542885, (int) System.currentTimeMillis());
  }

  /**
   * Same pattern for the combined consent DAO, locking on the instance taken from os[0].
   */
  private static Object obtainCombinedConsentDao(Object[] os) {
    DelayedOnboardingDatabase_Impl impl = (DelayedOnboardingDatabase_Impl) os[0];
    if (impl.combinedConsentDao != null) {
      return impl.combinedConsentDao;
    } else {
      synchronized(impl) {
        if(impl.combinedConsentDao == null) {
          impl.combinedConsentDao = new CombinedConsentDao_Impl(impl);
        }
        return impl.combinedConsentDao;
      }
    }
  }

  // Resolved through the shared dispatcher.
  @Override
  public final ModuleTypeDao moduleTypeDao() {
    return (ModuleTypeDao) dispatch(new Object[] {this}, 1344557135, -1344557134, System.identityHashCode(this));
  }

  /**
   * Because generics are erased, the cast to T is unchecked and the original throwable is thrown
   * unchanged; callers can infer T as RuntimeException, so checked exceptions pass without a
   * throws clause, and the return type lets a caller write throw rethrow(e).
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private void superAssertNotMainThread() {
    // Room's check that fails when called on the main thread, reachable here without going through
    // any override.
    super.assertNotMainThread();
  }

  private SupportSQLiteOpenHelper superGetOpenHelper() {
    // Returns the superclass's open helper, which owns the underlying SQLite connection.
    return super.getOpenHelper();
  }

  private void superBeginTransaction() {
    // Room transactions follow a fixed order: begin, then mark successful, then end.
    super.beginTransaction();
  }

  private void superSetTransactionSuccessful() {
    // Must run after beginTransaction and before endTransaction; without it endTransaction rolls
    // the work back.
    super.setTransactionSuccessful();
  }

  private void superEndTransaction() {
    // Commits if the transaction was marked successful and rolls it back otherwise; each
    // beginTransaction needs exactly one matching call.
    super.endTransaction();
  }
}
