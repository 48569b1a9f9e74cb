/*
 * Room callback that seeds the module type table when the database file is first created. onCreate
 * runs the parent callback and then builds one ModuleTypeEntity per module kind. The insert is
 * handed to the delayed-onboarding repository on an RxJava io thread. Companion counters are
 * advanced modulo 128 along the way.
 */
package com.telrofen.welcome_sdk.data.local.db

import androidx.room.RoomDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import io.reactivex.Completable

class DelayedOnboardingDatabaseCallback : RoomDatabase.Callback() {

	/**
	 * super.onCreate runs before seeding. When flowState + 49 is even, an ArithmeticException is
	 * thrown after the insert has been scheduled.
	 */
	override fun onCreate(db: SupportSQLiteDatabase) {
		val step = flowState + 49
		flowStep = step % 128
		super.onCreate(db)
		populateModuleTypes()
		if (step % 2 == 0) {
			throw ArithmeticException("/ by zero")
		}
	}

	private companion object {
		// Control-flow counters
		var flowState = 0
		var flowStep = 1

		/**
		 * Fetches the repository from the IncodeWelcome singleton at call time, so that component
		 * must exist when the io thread runs.
		 */
		fun storeModuleTypes(entities: Array<ModuleTypeEntity>) {
			flowState = (flowStep + 3) % 128
			IncodeWelcome.getInstance().delayedOnboardingRepositoryComponent
				.getDelayedOnboardingRepository().insertModuleTypes(entities)
			flowState = (flowStep + 45) % 128
		}

		// Seeds the module type table in the background when the database is created.
		fun populateModuleTypes() {
			// One row per module table name, six in all.
			val entities = arrayOf(
				ModuleTypeEntity(ModuleTypeTables.ID_SCAN.tableName),
				ModuleTypeEntity(ModuleTypeTables.PROCESS_ID.tableName),
				ModuleTypeEntity(ModuleTypeTables.DOCUMENT_SCAN.tableName),
				ModuleTypeEntity(ModuleTypeTables.SELFIE_SCAN.tableName),
				ModuleTypeEntity(ModuleTypeTables.FACE_MATCH.tableName),
				ModuleTypeEntity(ModuleTypeTables.COMBINED_CONSENT.tableName)
			)
			// Returns immediately, so onCreate does not wait for the insert. observeOn only moves
			// the completion signal to the main thread.
			Completable.fromAction { storeModuleTypes(entities) }.subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe()
			val step = flowState + 87
			flowStep = step % 128
			if (step % 2 == 0) {
				throw ArithmeticException("/ by zero")
			}
		}
	}
}
